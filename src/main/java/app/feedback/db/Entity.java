/*
 * Base for stored records, carrying the row id that update and findById use.
 */
package app.feedback.db;

import java.io.Serializable;

public class Entity implements Serializable {
    private long id;

    protected Entity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
