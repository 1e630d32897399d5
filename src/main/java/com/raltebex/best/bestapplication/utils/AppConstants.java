/*
 * Nests enums in one holder class per screen that reads them: two for the suggestion list and one
 * for the bus time dialog. They hold no state. As enums, they are serializable, compare with ==
 * and can be passed by name.
 */
package com.raltebex.best.bestapplication.utils;

/**
 * Enumerated values passed between screens.
 */
public class AppConstants {

    public static class SuggestionConstants {

        /**
         * Which screen opened the suggestion list.
         */
        public enum INVOKE_TYPE {
            SEARCH, FAVOURITE, SCHEDULE
        }

        /**
         * What the suggestion list searches for.
         */
        public enum SEARCH_TYPE {
            DESTINATION, ROUTE_NO
        }
    }

    public static class EtaDialogConstants {

        /**
         * Which screen opened the bus time dialog.
         */
        public enum FROM_SCREEN {
            BUS_STOP, BUS_ROUTE
        }
    }
}
