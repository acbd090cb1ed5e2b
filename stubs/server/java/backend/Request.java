// Stand-in for the pharmacy backend, which can't be had here: the fields and uploaded files of one
// call, as parsed from its form or multipart body.
package backend;

import java.util.Map;

final class Request {
    private final Map<String, String> fields;
    private final Map<String, byte[]> files;

    Request(Map<String, String> fields, Map<String, byte[]> files) {
        this.fields = fields;
        this.files = files;
    }

    /** The field's value, "" when it was not sent. */
    String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /** The uploaded file's bytes, null when it was not sent. */
    byte[] file(String name) {
        return files.get(name);
    }
}
