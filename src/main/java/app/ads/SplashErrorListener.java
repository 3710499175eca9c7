package app.ads;

import d.b.b.p;

import vma.summer.summertimesaga.Splash_Activity;

/**
 * Takes the splash activity but keeps no reference to it.
 */
public class SplashErrorListener implements p.a {

    public SplashErrorListener(Splash_Activity activity) {
    }
}
