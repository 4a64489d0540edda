package app.volume.media.session;

/**
 * The controller a volume host gives out.
 */
public class SessionConfig {
}
