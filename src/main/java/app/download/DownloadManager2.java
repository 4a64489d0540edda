package app.download;

/**
 * The download manager that the download dialog keeps; its listeners hear each download event.
 */
public class DownloadManager2 {

    public interface DownloadListener2 {
        void onEvent(DownloadEvent downloadEvent);
    }
}
