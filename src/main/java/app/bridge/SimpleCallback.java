/*
 * A no-argument, no-result action to run on demand.
 */
package app.bridge;

public interface SimpleCallback {

  void execute();
}
