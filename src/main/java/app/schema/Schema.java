/*
 * Empty class, used as the schema argument type of SchemaListener.onVersionChange.
 */
package app.schema;

public class Schema {
}
