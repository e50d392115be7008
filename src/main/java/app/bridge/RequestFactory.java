/*
 * Registers an activity result contract with its callback and returns the launcher that starts the
 * request; how registration happens is left to the implementer.
 */
package app.bridge;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public interface RequestFactory {

  <I, O> ActivityResultLauncher<I> submit(
      final ActivityResultContract<I, O> request,
      final ActivityResultCallback<O> listener
  );
}
