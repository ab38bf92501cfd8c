package worker;

import com.ixbevia.video.wallpapers.data.model.NotifyModel;

import java.util.List;

// Keeps the generic list type available for JSON parsing.
public final class NotifyModelListType extends e.g.e.e0.a<List<? extends NotifyModel>> {

}
