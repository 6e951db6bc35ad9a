/*
 * Adds no members to BaseItem and only gives it a distinct type.
 */
package com.lge.puricaremini.Model;

public class FindDeviceItem extends BaseItem
{
}
