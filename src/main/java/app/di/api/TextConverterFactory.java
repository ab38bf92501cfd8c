/*
 * Lets Retrofit methods that return String get the raw response text.
 */
package app.di.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Reads answers declared as String as their plain text; others are left to the next converter. */
public final class TextConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit try the next registered converter factory.
        return type == String.class ? ResponseBody::string : null;
    }
}
