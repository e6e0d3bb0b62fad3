package id.uny.siakad.Utils;

/**
 * Stand-in: decodes nothing. Every hidden address in BuildConfig stands for the campus server, and
 * here each one is answered with the server address from the setting, the Java system property
 * "siakad.server" (an address ending in "/", such as http://127.0.0.1:8080/).
 */
public class AESUtils {

    public static String decrypt(String encrypted) throws Exception {
        String server = System.getProperty("siakad.server");
        if (server == null) {
            throw new Exception("The server setting siakad.server is not set");
        }
        return server;
    }
}
