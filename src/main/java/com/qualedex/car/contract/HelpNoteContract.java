/*
 * Declares an interface with no members or nested types.
 */
package com.qualedex.car.contract;

public interface HelpNoteContract {
}
