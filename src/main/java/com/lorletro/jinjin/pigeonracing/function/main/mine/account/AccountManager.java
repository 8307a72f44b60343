/*
 * Declares an empty AccountManager class with no fields or methods.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

public class AccountManager  {
}
