/*
 * A resource bundle whose only entry maps the text key "null" to the string "null".
 */
package viewcontroller;

import java.util.ListResourceBundle;

public class holidayPageBundle extends ListResourceBundle {

    private static final Object[][] contents = {{"null", "null"}};

    public Object[][] getContents() {
        return contents;
    }
}
