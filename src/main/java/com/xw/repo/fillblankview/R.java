package com.xw.repo.fillblankview;

public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static final int[] FillBlankView = {
      0x7f030047, 0x7f030048, 0x7f030049, 0x7f03004a, 0x7f03004b,
      0x7f03004c, 0x7f03004d, 0x7f0300ee, 0x7f0300ef, 0x7f03014a,
      0x7f030299, 0x7f03029a
    };
    public static final int FillBlankView_blankCornerRadius = 0;
    public static final int FillBlankView_blankFocusedStrokeColor = 1;
    public static final int FillBlankView_blankNum = 2;
    public static final int FillBlankView_blankSolidColor = 3;
    public static final int FillBlankView_blankSpace = 4;
    public static final int FillBlankView_blankStrokeColor = 5;
    public static final int FillBlankView_blankStrokeWidth = 6;
    public static final int FillBlankView_dotColor = 7;
    public static final int FillBlankView_dotSize = 8;
    public static final int FillBlankView_isPasswordMode = 9;
    public static final int FillBlankView_textMatchedColor = 10;
    public static final int FillBlankView_textNotMatchedColor = 11;
  }

  public static final class attr {
    private attr() {}

    public static final int blankCornerRadius = 0x7f030047;
    public static final int blankFocusedStrokeColor = 0x7f030048;
    public static final int blankNum = 0x7f030049;
    public static final int blankSolidColor = 0x7f03004a;
    public static final int blankSpace = 0x7f03004b;
    public static final int blankStrokeColor = 0x7f03004c;
    public static final int blankStrokeWidth = 0x7f03004d;
    public static final int dotColor = 0x7f0300ee;
    public static final int dotSize = 0x7f0300ef;
    public static final int isPasswordMode = 0x7f03014a;
    public static final int textMatchedColor = 0x7f030299;
    public static final int textNotMatchedColor = 0x7f03029a;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f0054;
  }
}
