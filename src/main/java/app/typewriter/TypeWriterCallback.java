/*
 * Lets a typing animation report when it starts, each progress step with its speed, when it
 * finishes, and any error message.
 */
package app.typewriter;

public interface TypeWriterCallback {

    void onStart(String value);

    void onProgress(String value, int speed);

    void onFinish(String value);

    void onError(String error);
}
