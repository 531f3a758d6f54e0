/*
 * Draws a 24-hour timeline that begins at the current hour: a light strip, nine hour labels three
 * hours apart, translucent blue rectangles for one set of intervals, then opaque strip-colored
 * rectangles for another. setSize parses four JSON arrays into the interval lists and requests a
 * redraw; onDraw turns each interval into x positions by counting 5-minute cells from now with
 * countTime, 288 cells filling the content width. The current hour is read from the clock during
 * each draw, so positions shift as time passes.
 */
package com.zaldavan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zaldavan.utils.MyTextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TimelineViewV2 extends View {

	private Paint mPaint;
	Rect rect;
	int nowTimeFlag;
	/**
	 * Each entry holds START_TIME and END_TIME strings in H:MM form; today lists are placed
	 * relative to the current hour, tomorrow lists relative to the coming midnight.
	 */
	ArrayList<HashMap<String, String>> blue_today_list = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> blue_tomorrow_list = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> gray_today_list = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> gray_tomorrow_list = new ArrayList<HashMap<String, String>>();

	public TimelineViewV2(Context context, HashMap<String, String> map) {
		super(context);
		init(map);
	}

	public TimelineViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	public TimelineViewV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(null);
	}

	private void init(HashMap<String, String> map) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	/**
	 * 拿到当前时间
	 */
	String getNowTime() {

		// Hour and minute come back without zero padding, such as 9:5 for 09:05; callers only
		// parse the part before the colon.
		long time = System.currentTimeMillis();
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(time);
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		int minute = mCalendar.get(Calendar.MINUTE);
		return hour + ":" + minute;

	}

	/**
	 * All four keys must be present, since toString is called on each value; a value
	 * MyTextUtils.isEmpty accepts leaves that list as it was. postInvalidate schedules onDraw and
	 * may be called off the UI thread.
	 */
	public void setSize(HashMap<String, Object> map) {
		int startHour = Integer.parseInt(getNowTime().split(":")[0]);
		if (!MyTextUtils.isEmpty(map.get("BLUE_TOTDAY").toString())) {
			blue_today_list = JSON.parseObject(map.get("BLUE_TOTDAY").toString(), new TypeReference<ArrayList<HashMap<String, String>>>() {
			});
		}
		if (!MyTextUtils.isEmpty(map.get("BLUE_TOMORROW").toString())) {
			blue_tomorrow_list = JSON.parseObject(map.get("BLUE_TOMORROW").toString(), new TypeReference<ArrayList<HashMap<String, String>>>() {
			});
		}
		if (!MyTextUtils.isEmpty(map.get("GRAY_TOTDAY").toString())) {
			gray_today_list = JSON.parseObject(map.get("GRAY_TOTDAY").toString(), new TypeReference<ArrayList<HashMap<String, String>>>() {
			});
		}
		if (!MyTextUtils.isEmpty(map.get("GRAY_TOMORROW").toString())) {
			gray_tomorrow_list = JSON.parseObject(map.get("GRAY_TOMORROW").toString(), new TypeReference<ArrayList<HashMap<String, String>>>() {
			});
		}
		postInvalidate();
	}

	/**
	 * 将分钟换算为时间轴上的格数（每小时12格）
	 */
	private int countTime(int minute) {
		// Converts minutes to 5-minute cells, rounding up: 0 gives 0, 3 gives 1, 7 gives 2, 23
		// gives 4 + 1 = 5, 47 gives 8 + 2 = 10, and 59 gives 12, a full hour.
		int flag = 0;
		if (minute - 10 < 0) {
			if (minute == 0) {
				flag = 0;
				return flag;
			} else if (minute <= 5) {
				flag = 1;
				return flag;
			} else if (minute > 5) {
				flag = 2;
				return flag;
			}
		} else {
			flag = (minute / 10) * 2;
			if (minute % 10 == 0) { return flag; } else if (minute % 10 <= 5) {
				flag = 1 + flag;
				return flag;
			} else if (minute % 10 > 5) {
				flag = 2 + flag;
				return flag;
			}

		}
		return flag;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Used when the parent sets no limit; under AT_MOST it is capped by the offered size,
		// under EXACTLY it is ignored.
		int desiredWidth = 1024;
		int desiredHeight = 80;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width;
		int height;

		// Measure Width
		if (widthMode == MeasureSpec.EXACTLY) {
			// Must be this size
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			width = Math.min(desiredWidth, widthSize);
		} else {
			// Be whatever you want
			width = desiredWidth;
		}

		// Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
			// Must be this size
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			height = Math.min(desiredHeight, heightSize);
		} else {
			// Be whatever you want
			height = desiredHeight;
		}

		// MUST CALL THIS
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mPaint.setColor(Color.rgb(232, 237, 240));
		mPaint.setAlpha(255);
		mPaint.setStyle(Paint.Style.FILL);
		// Base strip 30 pixels tall across the content width; interval rectangles share this band
		// and the hour labels sit below it at baseline 60.
		canvas.drawRect(new Rect(0, 0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), 30), mPaint);

		mPaint.setTextAlign(Paint.Align.CENTER);

		mPaint.setTextSize(20f);
		mPaint.setColor(Color.rgb(116, 122, 124));

		for (int i = 0; i < 9; i++) {
			// Integer division truncates first: width 1000 gives 1000 / 24 = 41, times 3 = 123
			// pixels between labels.
			int spaceSize = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 24 * 3;
			int startHour = Integer.parseInt(getNowTime().split(":")[0]);
			String tempStr = "";
			startHour = startHour + i * 3;
			// Hours past 24 wrap to the next day: now 20 and i = 2 gives 26, shown as 02.
			if (startHour > 24) {
				startHour = startHour - 24;
			}
			if (i == 0) {
				if (startHour < 10) {
					tempStr = "0" + startHour;
				} else {
					tempStr = startHour + "";
				}
				// Text is centered on x, so the first label moves 10 pixels right and the last 10
				// left, pulling them in from the edges.
				canvas.drawText(tempStr, spaceSize * i + 10, 60, mPaint);
			} else if (i == 8) {
				if (startHour < 10) {
					tempStr = "0" + startHour;
				} else {
					tempStr = startHour + "";
				}
				canvas.drawText(tempStr, spaceSize * i - 10, 60, mPaint);
			} else {
				if (startHour < 10) {
					tempStr = "0" + startHour;
				} else {
					tempStr = startHour + "";
				}
				canvas.drawText(tempStr, spaceSize * i, 60, mPaint);
			}

		}
		// 每5分钟一格，24小时共288格
		int tempint = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		float spaceSize = tempint / 288.0F;
		mPaint.setColor(Color.rgb(37, 124, 254));
		// setColor also replaces alpha with the color's own, so the translucency must be set after
		// it.
		mPaint.setAlpha(100);

		if (blue_today_list.size() > 0) {

			for (HashMap<String, String> temp : blue_today_list) {

				String st = temp.get("START_TIME");
				// Cell index is hours from now times 12 plus the rounded minute cells: now 14,
				// 15:20 to 16:45 gives 1 * 12 + 4 = 16 and 2 * 12 + 9 = 33, so at 1440 pixels wide
				// (5 per cell) x runs from 80 to 165.
				int sh = (Integer.parseInt(st.split(":")[0]) - Integer.parseInt(getNowTime().split(":")[0]));
				int sm = Integer.parseInt(st.split(":")[1]);
				int fr = sh * 12 + countTime(sm);

				String et = temp.get("END_TIME");
				int eh = (Integer.parseInt(et.split(":")[0]) - Integer.parseInt(getNowTime().split(":")[0]));
				int em = Integer.parseInt(et.split(":")[1]);
				int to = eh * 12 + countTime(em);

				canvas.drawRect(new RectF((fr) * spaceSize, 0, (to) * spaceSize, 30), mPaint);
			}

		}

		if (blue_tomorrow_list.size() > 0) {

			for (HashMap<String, String> temp : blue_tomorrow_list) {

				String st = temp.get("START_TIME");
				// Tomorrow's hours count from the coming midnight: now 14, 02:30 gives 2 + (24 -
				// 14) = 12 hours, so 12 * 12 + 6 = 150 cells.
				int sh = (Integer.parseInt(st.split(":")[0])) + (24 - Integer.parseInt(getNowTime().split(":")[0]));
				int sm = Integer.parseInt(st.split(":")[1]);
				int fr = sh * 12 + countTime(sm);

				String et = temp.get("END_TIME");
				int eh = (Integer.parseInt(et.split(":")[0])) + (24 - Integer.parseInt(getNowTime().split(":")[0]));
				int em = Integer.parseInt(et.split(":")[1]);
				int to = eh * 12 + countTime(em);

				canvas.drawRect(new RectF((fr) * spaceSize, 0, (to) * spaceSize, 30), mPaint);
			}

		}

		// Gray intervals use the opaque strip color and are painted after every blue one, so they
		// cover any blue they overlap; drawn first, blue would show over them.
		mPaint.setColor(Color.rgb(232, 237, 240));

		mPaint.setAlpha(255);
		if (gray_today_list.size() > 0) {

			for (HashMap<String, String> temp : gray_today_list) {

				String st = temp.get("START_TIME");
				int sh = (Integer.parseInt(st.split(":")[0]) - Integer.parseInt(getNowTime().split(":")[0]));
				int sm = Integer.parseInt(st.split(":")[1]);
				int fr = sh * 12 + countTime(sm);

				String et = temp.get("END_TIME");
				int eh = (Integer.parseInt(et.split(":")[0]) - Integer.parseInt(getNowTime().split(":")[0]));
				int em = Integer.parseInt(et.split(":")[1]);
				int to = eh * 12 + countTime(em);

				canvas.drawRect(new RectF((fr) * spaceSize, 0, (to) * spaceSize, 30), mPaint);

			}

		}

		if (gray_tomorrow_list.size() > 0) {

			for (HashMap<String, String> temp : gray_tomorrow_list) {

				String st = temp.get("START_TIME");
				int sh = (Integer.parseInt(st.split(":")[0])) + (24 - Integer.parseInt(getNowTime().split(":")[0]));
				int sm = Integer.parseInt(st.split(":")[1]);
				int fr = sh * 12 + countTime(sm);

				String et = temp.get("END_TIME");
				int eh = (Integer.parseInt(et.split(":")[0])) + (24 - Integer.parseInt(getNowTime().split(":")[0]));
				int em = Integer.parseInt(et.split(":")[1]);
				int to = eh * 12 + countTime(em);

				canvas.drawRect(new RectF((fr) * spaceSize, 0, (to) * spaceSize, 30), mPaint);
			}

		}

	}

}
