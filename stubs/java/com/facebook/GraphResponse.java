// Stand-in for the Facebook SDK's GraphResponse: the real one wraps a Graph API reply from
// Facebook's servers; the app reads only the JSON object handed next to it.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
