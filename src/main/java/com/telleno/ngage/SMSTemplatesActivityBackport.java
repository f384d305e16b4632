/*
 * Declares an empty final class with no fields or methods.
 */
package com.telleno.ngage;

public final class SMSTemplatesActivityBackport {}
