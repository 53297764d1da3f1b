/*
 * Declares an empty public class with no fields or methods.
 */
package com.jallarex.models.rodetails;

public class ServiceActionsModel {
}
