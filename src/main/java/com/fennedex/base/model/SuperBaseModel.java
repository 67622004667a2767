package com.fennedex.base.model;

/** Base of the models that view models load their data through. */
public abstract class SuperBaseModel {
}
