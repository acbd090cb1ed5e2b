// Stand-in for Realm's RealmObject: the real Realm needs its Android-only native engine; here a
// model class only has to extend this to be kept by the in-memory Realm stand-in.
package io.realm;

/**
 * Base of the classes Realm keeps. It has no fields, so Gson sees only the subclass's own fields.
 */
public abstract class RealmObject {
}
