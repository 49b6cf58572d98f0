package net.minecraft.server.v1_8_R3;

import net.minecraft.server.BaseAttributeInstance;

/** Stand-in for the v1_8_R3 server's attribute instance. */
public class AttributeInstance extends BaseAttributeInstance<AttributeModifier> {
}
