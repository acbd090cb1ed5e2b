// Stand-in for the pharmacy backend, which can't be had here: one call of the app's ApiInterface,
// answering a request.
package backend;

interface Route {
    Reply answer(Request request);
}
