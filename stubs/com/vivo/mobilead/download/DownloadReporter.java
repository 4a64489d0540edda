// Stand-in for the ad SDK's receiver of the download library's data reports
// (com.vivo.mobilead.download.DownloadReporter): one instance, handed to the download config.
package com.vivo.mobilead.download;

import com.vivo.ic.dm.DownloadConfig;

public enum DownloadReporter implements DownloadConfig.DataReportListener {
    INSTANCE
}
