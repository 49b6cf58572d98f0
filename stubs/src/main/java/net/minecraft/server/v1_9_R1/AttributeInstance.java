package net.minecraft.server.v1_9_R1;

import net.minecraft.server.BaseAttributeInstance;

/** Stand-in for the v1_9_R1 server's attribute instance. */
public class AttributeInstance extends BaseAttributeInstance<AttributeModifier> {
}
