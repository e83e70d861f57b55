/*
 * Empty class with no fields or methods to call.
 */
package com.dalvilix.privacy;

public class PrivacyStub {
}
