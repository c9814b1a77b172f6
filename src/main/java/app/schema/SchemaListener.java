/*
 * Callbacks for create, drop and version-change events, each taking an int.
 */
package app.schema;

public interface SchemaListener {
    void onCreate(int i);

    void onDrop(int i);

    void onVersionChange(Schema schema, int i);
}
