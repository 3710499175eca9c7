package app.ads;

import d.b.b.p;

import vma.summer.summertimesaga.Splash_Activity;

/**
 * Takes the splash activity but keeps no reference to it.
 */
public class SplashLoadListener implements p.b_2<String> {

    public SplashLoadListener(Splash_Activity activity) {
    }
}
