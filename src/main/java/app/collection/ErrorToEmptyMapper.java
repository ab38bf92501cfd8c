/*
 * Turns any error from the category fetch into a ResponseModel wrapping the fallback categories,
 * ignoring the throwable.
 */
package app.collection;

import app.model.FallbackCategories;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;

import io.reactivex.functions.Function;

public final class ErrorToEmptyMapper<T, R> implements Function<Throwable, ResponseModel> {
 public static final ErrorToEmptyMapper INSTANCE = new ErrorToEmptyMapper();

 @Override
 public ResponseModel apply(Throwable th) {
  return new ResponseModel<>(FallbackCategories.get());
 }
}
