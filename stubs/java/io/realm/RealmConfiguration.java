// Stand-in for Realm's RealmConfiguration: the real Realm needs its Android-only native engine;
// the in-memory stand-in has no file and no schema, so there is nothing to configure.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * There is no stored schema to migrate, so this changes nothing.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
