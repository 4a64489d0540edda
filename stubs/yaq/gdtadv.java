// Stand-in for the GDT ad SDK's native dispatcher (yaq.gdtadv): the native bodies it reaches are
// not here, so it does nothing and gives null.
package yaq;

public class gdtadv {

    public static void getVresult(int id, int flag, Object... args) {
    }

    public static Object getobjresult(int id, int flag, Object... args) {
        return null;
    }
}
