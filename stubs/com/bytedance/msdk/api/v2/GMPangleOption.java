// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): one network's options (kept, unused here).
package com.bytedance.msdk.api.v2;

public final class GMPangleOption {
    public boolean paid, allowShowNotify, allowShowPageWhenScreenLock, useTextureView;
    public int titleBarTheme;
    public int[] directDownloadNetworkType;
    public String[] needClearTaskReset;
    public String keywords;

    public static final class Builder {
        private final GMPangleOption o = new GMPangleOption();

        public Builder setIsPaid(boolean v) { o.paid = v; return this; }
        public Builder setTitleBarTheme(int v) { o.titleBarTheme = v; return this; }
        public Builder setAllowShowNotify(boolean v) { o.allowShowNotify = v; return this; }
        public Builder setAllowShowPageWhenScreenLock(boolean v) { o.allowShowPageWhenScreenLock = v; return this; }
        public Builder setDirectDownloadNetworkType(int... v) { o.directDownloadNetworkType = v; return this; }
        public Builder setIsUseTextureView(boolean v) { o.useTextureView = v; return this; }
        public Builder setNeedClearTaskReset(String... v) { o.needClearTaskReset = v; return this; }
        public Builder setKeywords(String v) { o.keywords = v; return this; }
        public GMPangleOption build() { return o; }
    }
}
