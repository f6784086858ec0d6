package app.ads.common;

/**
 * MainActivity keeps one; nothing of it is called beyond its creation.
 */
public class connectionHelper {
}
