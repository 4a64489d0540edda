// Stand-in for the native ad SDK's download listener (sdk.ad.nativead.view.download.AdDownloadListener).
package sdk.ad.nativead.view.download;

public interface AdDownloadListener {
    void appInstalled();

    void downloadActive(int progress);

    void downloadFailed(int code, String msg);

    void downloadFinished();
}
