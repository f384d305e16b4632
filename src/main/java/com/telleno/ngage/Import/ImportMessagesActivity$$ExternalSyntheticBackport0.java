/*
 * Declares an empty final class with no members.
 */
package com.telleno.ngage.Import;

public final class ImportMessagesActivity$$ExternalSyntheticBackport0 {
}
