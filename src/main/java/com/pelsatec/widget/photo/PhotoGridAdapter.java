package com.pelsatec.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.zaldavan.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos and, while fewer than three, an add cell. The add cell opens the album for the
 * remaining count; the picked paths go to the screen's onActivityResult (request code 2, extra
 * select_result).
 */
public class PhotoGridAdapter extends BaseAdapter {
	private Activity activity;
	private List<String> path = new ArrayList<String>();

	public PhotoGridAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List<String> path, Activity activity) {
		this.path = path;
		this.activity = activity;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return path.size() < 3 ? path.size() + 1 : path.size();
	}

	@Override
	public Object getItem(int position) {
		return position < path.size() ? path.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.photo_grid_item, parent, false);
		ImageView ivPhoto = (ImageView) view.findViewById(R.id.ivPhoto);
		if (position < path.size()) {
			Glide.with(activity).load(new File(path.get(position))).into(ivPhoto);
		} else {
			ivPhoto.setImageResource(R.drawable.add_photo_normal);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pick();
				}
			});
		}
		return view;
	}

	private void pick() {
		Album.image(activity).multipleChoice().selectCount(PickPicTools.pickPiceNumber)
				.onResult(new Action<ArrayList<AlbumFile>>() {
					@Override
					public void onAction(ArrayList<AlbumFile> result) {
						ArrayList<String> paths = new ArrayList<String>();
						for (AlbumFile file : result) {
							paths.add(file.getPath());
						}
						// Album answers through this callback; the screen reads the picked paths as its
						// activity result (request code 2, select_result), so they are handed there.
						try {
							Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
							onResult.setAccessible(true);
							onResult.invoke(activity, 2, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
						} catch (Exception e) {
							throw new IllegalStateException(e);
						}
					}
				}).start();
	}
}
