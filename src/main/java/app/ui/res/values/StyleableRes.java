package app.ui.res.values;

public final class StyleableRes {
    public static final int orientationIndex        = 6;
    public static final int textIndex               = 0;
    public static final int enabledIndex            = 1;
    public static final int originXIndex            = 0;
    public static final int widthIndex              = 5;
    public static final int heightIndex             = 4;
    public static final int originYIndex            = 2;
    public static final int iconIndex               = 2;
    public static final int styleIndex              = 3;
    public static final int paddingIndex            = 4;
    public static final int marginIndex             = 3;
    public static final int colorIndex              = 1;
    public static final int sizeIndex               = 0;
    public static final int itemCountIndex          = 2;

    public static final int[] primaryAttrs = new int[]{
            2130970071, 2130970072, 2130970073, 2130970074,
            2130970075, 2130970076, 2130970077
    };

    public static final int[] secondaryAttrs = new int[]{
            2130970069, 2130970070, 2130970079,
            2130970080, 2130970081
    };

    public static final int[] angleRulerAttrs = new int[]{2130970078, 2130970082, 2130970083};
}
