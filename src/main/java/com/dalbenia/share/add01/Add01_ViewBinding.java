/*
 * Binds the Add01 screen's views into its fields and attaches click listeners to six of them, all
 * forwarding to target.onClick. unbind undoes this. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view given. Each clickable view
 * is also kept in a field of this class, so unbind can remove its listener. unbind works only
 * once, and a second call throws.
 */
package com.dalbenia.share.add01;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavan.R;

public class Add01_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings are already
   * cleared.
   */
  private Add01 target;

  /**
   * Each of these six fields holds a view that has a click listener. They are kept only so unbind
   * can remove that listener, and the same view is also stored in a field of the target.
   */
  private View parkingTypeClickView;

  private View garageClickView;

  private View floorClickView;

  private View parkingNumberClickView;

  private View myCarplateClickView;

  private View nextClickView;

  /**
   * The layout must already be set with setContentView before this call, or the required lookups
   * in the decor view fail.
   */
  public Add01_ViewBinding(Add01 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Add01_ViewBinding(final Add01 target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is looked up once, cast into the
    // target's field, kept for unbinding, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText. The
    // quoted text names the field in that error.
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_parking_type, "field 'tvParkingType' and method 'onClick'");
    target.tvParkingType = Utils.castView(view, R.id.tv_parking_type, "field 'tvParkingType'", TextView.class);
    parkingTypeClickView = view;
    // The debouncing listener ignores repeated taps that come in quick succession. All six
    // listeners call the same target.onClick, so that method must tell the views apart by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only bound and gets no listener, so no field is kept to unbind it.
    target.linChekuIpput = Utils.findRequiredViewAsType(source, R.id.linChekuIpput, "field 'linChekuIpput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGarage, "field 'tvGarage' and method 'onClick'");
    target.tvGarage = Utils.castView(view, R.id.tvGarage, "field 'tvGarage'", TextView.class);
    garageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFloor, "field 'tvFloor' and method 'onClick'");
    target.tvFloor = Utils.castView(view, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    floorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parking_number, "field 'tvParkingNumber' and method 'onClick'");
    target.tvParkingNumber = Utils.castView(view, R.id.tv_parking_number, "field 'tvParkingNumber'", TextView.class);
    parkingNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_carplate, "field 'tvMyCarplate' and method 'onClick'");
    target.tvMyCarplate = Utils.castView(view, R.id.tv_my_carplate, "field 'tvMyCarplate'", TextView.class);
    myCarplateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two EditTexts are only bound. Their text is read by the activity and not through a
    // listener.
    target.etYezhuName = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_name, "field 'etYezhuName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first and still null out the target's
    // fields afterwards.
    Add01 target = this.target;
    // After the first unbind, target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping references to views after unbinding.
    target.tvParkingName = null;
    target.tvParkingType = null;
    target.linChekuIpput = null;
    target.tvGarage = null;
    target.tvFloor = null;
    target.tvParkingNumber = null;
    target.tvMyCarplate = null;
    target.etYezhuName = null;
    target.etPhone = null;
    target.tvNext = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target.
    parkingTypeClickView.setOnClickListener(null);
    parkingTypeClickView = null;
    garageClickView.setOnClickListener(null);
    garageClickView = null;
    floorClickView.setOnClickListener(null);
    floorClickView = null;
    parkingNumberClickView.setOnClickListener(null);
    parkingNumberClickView = null;
    myCarplateClickView.setOnClickListener(null);
    myCarplateClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
