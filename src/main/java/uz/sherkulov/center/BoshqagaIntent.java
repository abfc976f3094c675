/*
 * Bridge to platform actions: rating page, text sharing, interstitial ads.
 */
package uz.sherkulov.center;

public interface BoshqagaIntent {
    void go();
    void share(String funShr);
    void showIA();
}
