/*
 * Picks where the app config comes from. A non-empty URL without the lowercase substring
 * "firebase" is emitted unchanged through Single.just. Otherwise the origin config URL is
 * rewritten for the country's storage region and resolved through the repository.
 */
package app.splash;

import app.model.ApiConstants.WallpaperRequests;
import app.repository.WallpaperRepository;

import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class ConfigUrlResolver implements Function<String, Single<String>> {
    public final String countryCode;
    public final SplashViewModel parent;

    public ConfigUrlResolver(SplashViewModel configUrlOwner, String countryCode) {
        this.parent = configUrlOwner;
        this.countryCode = countryCode;
    }

    @Override // io.reactivex.functions.Function
    public Single<String> apply(String url) {
        Single singleSource;
        String regionUrl;
        if ((url.length() > 0) && !StringsKt.contains(url, "firebase", false)) {
            singleSource = Single.just(url);
        } else {
            WallpaperRepository wallpaperRepository = this.parent.api;
            String country = this.countryCode;
            String originUrl = WallpaperRequests.INSTANCE.originUrl;
            // The lowercased code is wrapped in commas so it matches only a whole list entry. For
            // example, "de" becomes ",de," and cannot match inside another code.
            String lowerCase = country.toLowerCase(Locale.ENGLISH);
            // Countries in this list are served from the EU storage region
            if (StringsKt.contains(",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,", "," + lowerCase + ",", false)) {
                // For the first list, the path segment /configstorage/ becomes /configstorageeu/
                // and us-west-2 becomes eu-west-2. Each replace does nothing if its substring is
                // absent.
                regionUrl = StringsKt.replace(StringsKt.replace(originUrl, "/configstorage/", "/configstorageeu/", false), "us-west-2", "eu-west-2", false);
            } else {
                String lowerCase2 = country.toLowerCase(Locale.ENGLISH);
                // Countries in this list use the Asia storage region, all others keep the origin URL
                if (StringsKt.contains(",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,", "," + lowerCase2 + ",", false)) {
                    regionUrl = StringsKt.replace(StringsKt.replace(originUrl, "/configstorage/", "/configstorageasia/", false), "us-west-2", "ap-southeast-1", false);
                } else {
                    // Countries in neither list keep the origin URL. So does an empty code,
                    // because ",," appears in neither list.
                    regionUrl = originUrl;
                }
            }
            singleSource = wallpaperRepository.resolveUrl(regionUrl);
        }
        return singleSource;
    }
}
