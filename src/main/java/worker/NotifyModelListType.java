package worker;

import com.ixbevia.video.wallpapers.data.model.NotifyModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Keeps the generic list type available for JSON parsing.
public final class NotifyModelListType extends TypeToken<List<? extends NotifyModel>> {

}
