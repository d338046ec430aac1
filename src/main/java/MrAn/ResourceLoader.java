/*
 * Opens a fixed absolute classpath resource as a stream, or null.
 */
package MrAn;

import java.io.InputStream;

public class ResourceLoader {

    public InputStream getRes() {
        return getClass().getResourceAsStream("/JohnDoe");
    }
}
