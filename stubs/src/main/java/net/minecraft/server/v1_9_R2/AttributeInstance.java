package net.minecraft.server.v1_9_R2;

import net.minecraft.server.BaseAttributeInstance;

/** Stand-in for the v1_9_R2 server's attribute instance. */
public class AttributeInstance extends BaseAttributeInstance<AttributeModifier> {
}
