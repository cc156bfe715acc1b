package com.quanelin.myframe.bean;

/**
 * The seller's receiving accounts of a coin-market order: the same shape as OrderBingCardBean (DataDTO.ResultListDTO is inherited from it).
 */
public class OrderDetailPayBean extends OrderBingCardBean {
}
