package app.download;

/**
 * An event of a download, handed to its listeners.
 */
public class DownloadEvent {
}
