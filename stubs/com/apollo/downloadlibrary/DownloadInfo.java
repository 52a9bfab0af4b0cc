// Stand-in for the download library's record of one download.
package com.apollo.downloadlibrary;

public class DownloadInfo {
    public long startTime;
    public String path;
    public String mimeType;
}
