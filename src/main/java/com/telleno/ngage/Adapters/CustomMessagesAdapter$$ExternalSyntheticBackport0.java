/*
 * Declares an empty public final class in the adapters package that has no fields or methods.
 */
package com.telleno.ngage.Adapters;

public final class CustomMessagesAdapter$$ExternalSyntheticBackport0 {

}
