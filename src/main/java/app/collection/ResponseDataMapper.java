/*
 * Unwraps a ResponseModel into its data list and substitutes the fallback categories when that
 * list is empty.
 */
package app.collection;

import app.model.FallbackCategories;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;

import io.reactivex.functions.Function;

public final class ResponseDataMapper<T, R> implements Function {
 public static final ResponseDataMapper INSTANCE = new ResponseDataMapper();
 @Override
 public Object apply(Object obj) {
  ResponseModel responseModel = (ResponseModel) obj;
  return responseModel.getData().isEmpty() ? FallbackCategories.get() : responseModel.getData();
 }
}
