/*
 * Checks RemoteConfig's country lookup and the parsing of config JSON and top-download lists. The
 * country comes first from a name given to updateCountryName, then from TelephonyManager's network
 * country in upper case, then from the default locale's country. DEFAULT counts as no name.
 * tearDown restores DEFAULT, and the test puts the locale back to US itself, since both are shared
 * by the whole process.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixbevia.video.wallpapers.data.model.CommonInfo;
import com.ixbevia.video.wallpapers.data.model.ConfigModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        RemoteConfig.setCountryName(RemoteConfig.DEFAULT);
    }

    @Test
    public void countryComesFromTheLookupElseTheNetworkElseTheLocale() {
        RemoteConfig.INSTANCE.updateCountryName("VN");
        assertEquals("VN", RemoteConfig.getCountryCode(context));
        RemoteConfig.INSTANCE.updateCountryName(RemoteConfig.DEFAULT);
        // Given in lower case, the network country comes back as "DE".
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        assertEquals("DE", RemoteConfig.getRC(context));
        // An empty network country counts as none, so the locale decides.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("");
        Locale.setDefault(Locale.JAPAN);
        assertEquals("JP", RemoteConfig.INSTANCE.getCountry(context));
        Locale.setDefault(Locale.US);
    }

    @Test
    public void configFilesAreParsedAndBrokenOnesGiveNoValues() {
        ConfigModel model = ConfigModel.Companion.newInstance(
                "{\"commonInfo\":{\"hashTagCouple\":\"couple\",\"bestHashTagNum\":5,\"supportNative\":true,\"nativeAdCount\":16}}");
        CommonInfo info = model.getCommonInfo();
        assertEquals("couple", info.getHashTagCouple());
        assertEquals(5, info.getBestHashTagNum());
        // nativeAdCount is read back as a long.
        assertEquals(16L, info.getNativeAdCount());
        // A field missing from the JSON reads 0.
        assertEquals(0, info.getShowAdWhenSwiping());
        RemoteConfig.INSTANCE.updateCommonInfo(info);
        assertEquals(5, RemoteConfig.getConfig().getBestHashTagNum());
        // Replaced by an empty CommonInfo so the 5 pushed just above does not reach later tests.
        RemoteConfig.INSTANCE.updateCommonInfo(new CommonInfo());
        // Text that is not JSON, and empty text, give a model with no commonInfo instead of an
        // exception.
        assertNull(ConfigModel.Companion.newInstance("<html>").getCommonInfo());
        assertNull(ConfigModel.Companion.newInstance("").getCommonInfo());
    }

    @Test
    public void topDownloadEntriesAreParsed() {
        List<WallpaperModel> wallpapers = TopWallpapersKt.parseWallpapers("[{\"id\":\"v01\",\"url\":\"rain.mp4\",\"isVideo\":true}]");
        assertEquals("v01", wallpapers.get(0).getId());
        assertEquals(true, wallpapers.get(0).isVideo());
        // Text that is not a JSON array gives an empty list.
        assertEquals(0, TopWallpapersKt.parseWallpapers("US:broken").size());
    }
}
