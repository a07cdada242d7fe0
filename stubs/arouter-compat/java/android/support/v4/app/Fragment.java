// Stand-in for the old support-library Fragment class that ARouter's annotation processor looks up (not used by the app).
package android.support.v4.app;

/**
 * Compat stub. arouter-compiler 1.5.2 calls elements.getTypeElement("android.support.v4.app.Fragment").asType()
 * (NPE without it; Gradle builds get this from Jetifier), and arouter-api's _ARouter has an instanceof check on it.
 */
public class Fragment {
    /**
     * Arguments are dropped here; the support Fragment keeps them for getArguments().
     */
    public void setArguments(android.os.Bundle args) { }
}
