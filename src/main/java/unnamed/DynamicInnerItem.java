/*
 * A serializable marker object that openAction passes on as the inner item of a task.
 */
package unnamed;

import java.io.Serializable;

/** The inner item an action was opened from, handed on to the screen it opens ("InnerItem" extra). */
public class DynamicInnerItem implements Serializable {
   private static final long serialVersionUID = 1L;
}
