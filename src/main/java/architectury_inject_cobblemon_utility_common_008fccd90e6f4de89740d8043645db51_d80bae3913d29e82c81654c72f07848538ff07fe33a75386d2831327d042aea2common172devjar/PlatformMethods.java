/*
 * Reports the platform target by returning one fixed string literal on every call, with no runtime
 * lookup.
 */
package architectury_inject_cobblemon_utility_common_008fccd90e6f4de89740d8043645db51_d80bae3913d29e82c81654c72f07848538ff07fe33a75386d2831327d042aea2common172devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }
}
